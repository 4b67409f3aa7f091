package unnamed;

/** A chosen photo: type 1 is a picture of the device's gallery (url is its media id), else a file. */
public class AlbumPhoto {
	public int type;
	public String url;

	public AlbumPhoto(int type, String url) {
		this.type = type;
		this.url = url;
	}
}
