package unnamed;

/** Placeholder for issue 18's CityEntry: a city's id and name. */
public class CityEntry {
	public int id;
	public String name = "";
}
