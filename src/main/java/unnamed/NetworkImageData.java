package unnamed;

import java.util.ArrayList;

/** The pictures the album offers to choose from, and which of them are chosen. */
public class NetworkImageData {
	public ArrayList urls = new ArrayList();
	public ArrayList checked = new ArrayList();
}
