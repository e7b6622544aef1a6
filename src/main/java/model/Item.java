package model;

/** One advantage: title, detail text and image address. */
public class Item {
    public final String title;
    public final String detail;
    public final String imageUrl;

    public Item(String title, String detail, String imageUrl) {
        this.title = title;
        this.detail = detail;
        this.imageUrl = imageUrl;
    }
}
