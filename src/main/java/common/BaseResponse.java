/*
 * Holds the success flag and message that every reply class here inherits, so they are read the
 * same way on every reply.
 */
package common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The envelope every API reply shares: whether the call succeeded and the server's message.
 * Java, so that Kotlin callers may use both getSuccess() and isSuccess().
 */
public class BaseResponse implements Serializable {

    /**
     * success is a primitive, so a reply without it reads as false.
     */
    @SerializedName("success")
    private boolean success;

    /**
     * info stays null when the server sends no message.
     */
    @SerializedName("info")
    private String info;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * May return null.
     */
    public String getInfo() {
        return info;
    }
}
