package unnamed;

import java.util.ArrayList;

/** The upload of one chosen picture: its progress (100 when done) and the pictures the server kept. */
public class PicGroup {
	public int progress;
	public ArrayList pics = new ArrayList();
}
