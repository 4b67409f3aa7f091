/*
 * Footer row for XListView, inflated from list_footer, holding a loading indicator and a hint
 * text. setState picks which of the two shows. hide and show collapse or restore the content's
 * height, and the bottom margin methods set and read the space below the content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3244229.R;
import cn.zhui.client3244229.component.XListView;

public final class XListFooterView extends LinearLayout{  //底部加载界面
	
	private View container;
	private Context context;
	private View loadingView;
	private TextView statusText;
	
	public XListFooterView(XListView xListView, Context context) {
		super(context);
		this.context = context;
		
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.list_footer, null);		
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		container = moreView.findViewById(R.id.list_footer_content);
		loadingView = moreView.findViewById(R.id.list_footer_loading);
		statusText = (TextView) moreView.findViewById(R.id.list_footer_hint_textview);
	}
		
	/**
	 * Both views go invisible first, then the state decides. State 1 shows the loading text. State
	 * 2 shows the indicator with the text as it was. State 0 removes both from layout. Any other
	 * value shows the normal hint.
	 */
	public final void setState(int state) {   //底部界面状态设置
		statusText.setVisibility(View.INVISIBLE);
		loadingView.setVisibility(View.INVISIBLE);

		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.loading);
		} else if (state == 2) {
			loadingView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);			
		} else if (state == 0){
			statusText.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}
	
	public final void setBottomMargin(int height) { //设置底部边距
		// Negative heights are ignored, so a negative value never reaches the layout params.
		if (height < 0){
			return;
		}
		LayoutParams lp = (LayoutParams) container
				.getLayoutParams();
		lp.bottomMargin = height;		
		container.setLayoutParams(lp);		
	}
	
	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams) container
				.getLayoutParams();
		return lp.bottomMargin;
	}
	
	/**隐藏高度*/
	public final void hide() {  
		LayoutParams lp = (LayoutParams) container
				.getLayoutParams();
		lp.height = 0;
		container.setLayoutParams(lp);		
	}
	
	public final void show() {
		LayoutParams lp = (LayoutParams) container
				.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		container.setLayoutParams(lp);
	}
}
