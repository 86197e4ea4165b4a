/*
 * Gson wrapper whose "categories" array becomes the list; it is null when the key is absent.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class CategoriesResponse {

    private ArrayList<Categories> categories;

    public ArrayList<Categories> getCategories() {
        return categories;
    }
}
