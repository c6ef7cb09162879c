/*
 * Holds one laboratory report's id, name and sort; the click listeners read the id and name to
 * open its items.
 */
package unnamed;

/**
 * A laboratory_report row.
 */
public class LaboratoryReport {
    private Integer id;
    private String name;
    private Integer sort;

    public Integer getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
