// Stand-in for the TikTok LIVE library's user model, written from its callers in 001 and 002.
// Filled from the "user" object of a feed frame (see LiveClient).
package io.github.bribevik.tiktok.data.models.users;

public class User {
    private Long id;
    private String name;
    private String profileName;
    /** "moderator": true in the feed's user object; read by 002's TikTok chat parser. */
    private boolean moderator;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfileName() {
        return profileName;
    }

    public boolean isModerator() {
        return moderator;
    }
}
