package com.ralnoren.ringtones.downloads.pstr;

public class RecordName {
    String song;
    String graba;
    String mantra;
    String arati;

    public RecordName() {

    }


    public void setLogo(String song) {
        this.song = song;
    }

    public String getLogo() {
        return song;
    }

    public void setGrba(String graba) {
        this.graba = graba;
    }

    public  String getGrba() {
        return graba;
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

    public RecordName(String song, String graba, String mantra, String arati ) {
        this.song = song;
        this.graba = graba;
        this.mantra = mantra;
        this.arati = arati;
    }
}
