package unnamed;

/** A card that ends the full list's pictures; ListFullUpdateRunnable looks for it there. */
public class PhotoCard extends PhotoItem {
}
