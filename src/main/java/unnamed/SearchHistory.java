/*
 * Holds one saved search: the search_key that LaboratoryQueryHistoryItemClickListener reruns, plus
 * id, type and reg_dt.
 */
package unnamed;

/**
 * A search_history row.
 */
public class SearchHistory {
    /**
     * Boxed types let each field hold null.
     */
    private Integer id;
    private String search_key;
    private Integer type;
    private Long reg_dt;

    public Integer getId() {
        return this.id;
    }

    public String getSearch_key() {
        return this.search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getReg_dt() {
        return this.reg_dt;
    }

    public void setReg_dt(Long reg_dt) {
        this.reg_dt = reg_dt;
    }
}
