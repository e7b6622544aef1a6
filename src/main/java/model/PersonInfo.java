package model;

public class PersonInfo {
    public String gsm;
}
