package unnamed;

/** What a product page reloads: the product (whose needRefresh asks for it) and the request's extra parameters. */
public class DetailPageConfig {
	public PageInfo page;
	public String params;

	public DetailPageConfig(PageInfo page, String params) {
		this.page = page;
		this.params = params;
	}
}
