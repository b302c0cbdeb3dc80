/*
 * Carries the paging numbers shared by paged responses. The records list is left to subclasses,
 * which declare it with their own element type. When Gson parses a subclass, it also fills these
 * inherited fields from the same JSON object.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class PageBase<T> {

    @SerializedName("current")
    private int current;
    @SerializedName("pages")
    private int pages;
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private int size;
    @SerializedName("total")
    private int total;

    public int getCurrent() {
        return current;
    }

    /**
     * Subclasses supply the records themselves. The element type T is erased at runtime, so only a
     * subclass field with a concrete type tells Gson what each element is.
     */
    public abstract List<T> getRecords();

    public int getPages() {
        return pages;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
