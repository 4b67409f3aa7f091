package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One comment: its writer, time, text and pictures, whether it may be liked, and its approvals. */
public class CommentItem {
	public long id;
	/** The comment this one answers, 0 for none. */
	public long replyTarget;
	public long userId;
	public String avatarUrl;
	public String nickname;
	public int vipLevel;
	public String time;
	public String content;
	public boolean canPraise;
	public int praiseCount;
	public ArrayList pictures;

	public CommentItem(JSONObject json) {
		id = json.optLong("ID");
		replyTarget = json.optLong("TargetID");
		userId = json.optLong("UserID");
		avatarUrl = json.optString("AvatarUrl");
		nickname = json.optString("NickName");
		vipLevel = json.optInt("VipLevel");
		time = json.optString("Time");
		content = json.optString("Content");
		canPraise = json.optBoolean("CanPraise");
		praiseCount = json.optInt("PraiseCount");
		pictures = SourceItem.parseList(json.optJSONArray("Pictures"));
	}
}
