package newhouse.event;

import java.io.Serializable;

/**
 * A login finished; the login screen can carry one to post when done.
 */
public class LoginSuccessEvent implements Serializable {
}
