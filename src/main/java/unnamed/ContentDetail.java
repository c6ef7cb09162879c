package unnamed;

/**
 * A content_detail row. content is a JSON object that the content page shows.
 */
public class ContentDetail {
    private Integer id;
    private Integer ca_id;
    private String content;

    public String getContent() {
        return this.content;
    }
}
