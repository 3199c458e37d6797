package database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of a guest's local watch history: the video, where its playback stopped (seconds, as
 * text) and what the history list shows of it.
 */
@Entity
public class LocalWatchHistoryEntity {
    @Id(autoincrement = true)
    public Long id;
    public Integer vid;
    public String duration;
    public String coverUrl;
    public String title;
    public int vidLength;

    public LocalWatchHistoryEntity(Long id, Integer vid, String duration, String coverUrl, String title, int vidLength) {
        this.id = id;
        this.vid = vid;
        this.duration = duration;
        this.coverUrl = coverUrl;
        this.title = title;
        this.vidLength = vidLength;
    }

    public LocalWatchHistoryEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVid() {
        return this.vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVidLength() {
        return this.vidLength;
    }

    public void setVidLength(int vidLength) {
        this.vidLength = vidLength;
    }
}
