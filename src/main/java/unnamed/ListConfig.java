package unnamed;

/** The settings a list screen hands its BaseListAdapter; the lists here use the defaults. */
public class ListConfig {
}
