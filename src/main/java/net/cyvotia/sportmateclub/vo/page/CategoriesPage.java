/*
 * Wraps an array of categories; the field starts null until setCats is called.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.CategoryObject;

public class CategoriesPage {

    public CategoryObject[] cats;

    public CategoryObject[] getCats() {
        return cats;
    }

    public void setCats(CategoryObject[] cats) {
        this.cats = cats;
    }
}
