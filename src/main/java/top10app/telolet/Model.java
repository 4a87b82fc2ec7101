/*
 * Holds one list entry's state: a title, a sound value, a MediaPlayer and a play flag that the
 * adapter reads to choose each row's look.
 */
package top10app.telolet;

import android.media.MediaPlayer;

public class Model {

    /**
     * The adapter unboxes this flag directly, so it must be set before the entry is first
     * displayed.
     */
    public Boolean play;
    public String judul;
    public Integer suara;
    public MediaPlayer mpTelolet;

    public MediaPlayer getMpTelolet() {
        return mpTelolet;
    }

    public void setMpTelolet(MediaPlayer mpTelolet) {
        this.mpTelolet = mpTelolet;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public Integer getSuara() {
        return suara;
    }

    public void setSuara(Integer suara) {
        this.suara = suara;
    }

    public Boolean getPlay() {
        return play;
    }

    public void setPlay(Boolean play) {
        this.play = play;
    }
}
