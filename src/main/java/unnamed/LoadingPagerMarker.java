package unnamed;

/** The loading entry that may end the gallery's banners; GalleryLoadRunnable drops it before a page is added. */
public class LoadingPagerMarker extends BannerItem {
}
