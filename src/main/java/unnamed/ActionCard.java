package unnamed;

/** A card that ends the full list's entries; ListFullUpdateRunnable looks for it there. */
public class ActionCard extends BannerItem {
}
