package unnamed;

/** What a link in a page asks for: its kind, its value, and whether the web view should load it. */
public class UrlAction {
	public UrlActionType type;
	public String value;
	public boolean passThrough;
}
