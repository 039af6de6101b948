/*
 * Lets Room store string maps, string lists and lists of SsidListResult in single text columns by
 * writing them as Gson JSON and parsing them back. Each reader returns null for a null column, and
 * each list writer maps null to null.
 */
package com.welvador.casa.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvador.casa.casaapidetails.holder.SsidListResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomTypeConvertor {

    @TypeConverter
    public static HashMap<String, String> toStringMap(String value) {
        if (value == null) {
            return (null);
        }
        // An anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds a
        // HashMap<String, String> instead of a raw map.
        Type mapType = new TypeToken<HashMap<String, String>>() {
        }.getType();
        return (new Gson().fromJson(value, mapType));
    }


    /**
     * There is no null check: Gson writes a null map as the text "null", and toStringMap parses
     * that back to null.
     */
    @TypeConverter
    public static String fromStringMap(HashMap<String, String> map) {
        return (new Gson().toJson(map));
    }

    @TypeConverter
    public static List<String> toList(String value) {
        if (value == null) {
            return (null);
        }
        Type listType = new TypeToken<ArrayList<String>>() {
        }.getType();
        return (new Gson().fromJson(value, listType));
    }

    /**
     * A two-item list such as a, b is stored as the JSON text ["a","b"].
     */
    @TypeConverter
    public static String toString(List<String> value) {
        return (value == null ? null : new Gson().toJson(value));
    }

    @TypeConverter
    public static List<SsidListResult> fromAllSsidList(String value) {
        if (value == null) {
            return (null);
        }
        Type listType = new TypeToken<ArrayList<SsidListResult>>() {
        }.getType();
        return (new Gson().fromJson(value, listType));
    }

    @TypeConverter
    public static String toAllSsidString(List<SsidListResult> value) {
        return value == null ? null : new Gson().toJson(value);
    }

}
