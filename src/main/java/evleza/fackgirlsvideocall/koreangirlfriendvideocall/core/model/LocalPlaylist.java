/*
 * Immutable id and name of a user-made playlist; MusicDatabase fills the id from the playlist
 * table's integer key, read back as text.
 */
package evleza.fackgirlsvideocall.koreangirlfriendvideocall.core.model;

/**
 * A playlist the user made, kept in MusicDatabase.
 */
public class LocalPlaylist {
    private final String id;
    private final String name;

    public LocalPlaylist(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
