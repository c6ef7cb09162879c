package unnamed;

/**
 * A content_collection row: a collected content page, by its category id.
 */
public class ContentCollection {
    private Integer id;
    private Integer cd_id;
    private String name;
    private Long reg_dt;

    public Integer getCd_id() {
        return this.cd_id;
    }

    public void setCd_id(Integer cd_id) {
        this.cd_id = cd_id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReg_dt(Long reg_dt) {
        this.reg_dt = reg_dt;
    }
}
