/*
 * Wrapper of the list answer. Status is a boxed Integer, so check it for null before unboxing or
 * comparing it with ==.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.model;

import java.util.List;

/**
 * The "more" list answer: status 1 means data holds the items.
 */
public class VideoListResponse {
    private Integer status;
    private List<VideoItem> data;

    public Integer getStatus() {
        return status;
    }

    public List<VideoItem> getData() {
        return data;
    }
}
