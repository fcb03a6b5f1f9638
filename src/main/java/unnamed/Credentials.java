package unnamed;

/**
 * User name and password sent with a login request.
 */
public class Credentials {
    private final String username;
    private final String password;

    /**
     * Both fields are final and set only here; null is accepted for either.
     */
    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
