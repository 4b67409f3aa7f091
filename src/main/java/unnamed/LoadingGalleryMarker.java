package unnamed;

/** The loading entry that may end the gallery's pictures; GalleryLoadRunnable drops it before a page is added. */
public class LoadingGalleryMarker extends PhotoItem {
}
