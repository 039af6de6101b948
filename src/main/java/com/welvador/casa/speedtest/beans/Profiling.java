/*
 * Gson bean that wraps an Active value stored under the JSON key "Active", and it can also travel
 * through Java serialization.
 */
package com.welvador.casa.speedtest.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class is the bean implementation of profiling
 */
public class Profiling implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    @SuppressWarnings("unused")
    private static final long serialVersionUID = -2195374736916322388L;
    /**
     * Starts as a new instance, so getActive returns non-null unless deserialization sets it to
     * null.
     */
    @Expose
    @SerializedName("Active")
    private Active active = new Active();

    /**
     * @return The active
     */
    public Active getActive() {
        return active;
    }

    @Override
    public String toString() {
        return "Profiling{" +
                "active=" + active +
                '}';
    }
}
