package unnamed;

/**
 * Placeholder of issue 13/14's HistoryItem, with only what issue 16 reads: the server's answer to a
 * submitted post, as its status.
 */
public class HistoryItem {
	public ActionResult status;
}
