package unnamed;

/**
 * A CATEGORIES row: a top-level category (parent_id 0) or an item below one.
 */
public class Category {
    private Integer id;
    private Integer type;
    private String name;
    private Integer parent_id;
    private Integer sort;

    public Integer getId() {
        return this.id;
    }

    public Integer getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }
}
