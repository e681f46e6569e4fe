/*
 * Holds four strings, one for each category (song, garba, mantra, arati), with setters and getters
 * that read and write the fields directly.
 */
package com.ralnoren.ringtones.downloads.pstr;

public class RecordName {
    String song;
    String garba;
    String mantra;
    String arati;

    /**
     * Leaves all four fields null until the setters fill them.
     */
    public RecordName() {

    }


    public void setSong(String song) {
        this.song = song;
    }

    public String getSong() {
        return song;
    }

    public void setGarba(String garba) {
        this.garba = garba;
    }

    public  String getGarba() {
        return garba;
    }

    public void setMantra(String mantra) {
        this.mantra = mantra;
    }

    public  String getMantra() {
        return mantra;
    }

    public void setArati(String arati) {
        this.arati = arati;
    }

    public  String getArati() {
        return arati;
    }

    public RecordName(String song, String garba, String mantra, String arati ) {
        this.song = song;
        this.garba = garba;
        this.mantra = mantra;
        this.arati = arati;
    }
}
