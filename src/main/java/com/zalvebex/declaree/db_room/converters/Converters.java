/*
 * Stores list-valued entity fields as JSON text in Room columns and rebuilds the lists when rows
 * are read, using Gson both ways. Each setter writes a JSON array string and its paired getter
 * parses that string back with the same element type, so a column must be read by the getter
 * matching its setter. Every call builds a new Gson, and no state is shared.
 */
package com.zalvebex.declaree.db_room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Converters {
    @TypeConverter
    public static ArrayList<Integer> getTypes(String types) {
        // The anonymous TypeToken subclass keeps the generic element type, so "[1,2]" comes back
        // as Integer values instead of Gson's default Double.
        Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
        return new Gson().fromJson(types, listType);
    }

    @TypeConverter
    public static String setTypes(ArrayList<Integer> types) {
        return new Gson().toJson(types);
    }

    @TypeConverter
    public static List<String> getAvailable_countries(String types) {
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(types, listType);
    }

    @TypeConverter
    public static String setAvailable_countries(List<String> types) {
        return new Gson().toJson(types);
    }

    @TypeConverter
    public static ArrayList<String> getRoles(String types) {
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        return new Gson().fromJson(types, listType);
    }

    @TypeConverter
    public static String setRoles(ArrayList<String> types) {
        return new Gson().toJson(types);
    }

    @TypeConverter
    public static ArrayList<Long> getUsers(String types) {
        // Long elements let ids above int range, such as 3000000000, come back without truncation.
        Type listType = new TypeToken<ArrayList<Long>>() {}.getType();
        return new Gson().fromJson(types, listType);
    }

    @TypeConverter
    public static String setUsers(ArrayList<Long> types) {
        return new Gson().toJson(types);
    }
}
