package model;

public class BarListItem {
    public String id;
    public String name;
}
