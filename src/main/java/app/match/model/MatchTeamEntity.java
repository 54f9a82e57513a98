/*
 * Mutable record for a team under a match category, stored through MatchTeamEntityDao as
 * registered in DaoSession. CategoryResult.DataBean.toEntity fills it with id null, t_id taken
 * from the bean's id and isFocused true, so a bean with id 7 becomes an entity with id null and
 * t_id 7.
 */
package app.match.model;

public class MatchTeamEntity {

    /**
     * Boxed Long so it can hold null; toEntity leaves it null.
     */
    public Long id;
    public int t_id;
    public int category_id;
    public int match_type;
    public String match_name;
    public String match_desc;
    public int sort;
    public String badge;
    public String team_id;
    public String team_name;
    public int is_parent;
    public int created_on;
    public int updated_on;
    public boolean isFocused;

    public MatchTeamEntity(Long id, int t_id, int category_id, int match_type, String match_name,
                           String match_desc, int sort, String badge, String team_id, String team_name,
                           int is_parent, int created_on, int updated_on, boolean isFocused) {
        this.id = id;
        this.t_id = t_id;
        this.category_id = category_id;
        this.match_type = match_type;
        this.match_name = match_name;
        this.match_desc = match_desc;
        this.sort = sort;
        this.badge = badge;
        this.team_id = team_id;
        this.team_name = team_name;
        this.is_parent = is_parent;
        this.created_on = created_on;
        this.updated_on = updated_on;
        this.isFocused = isFocused;
    }

    public MatchTeamEntity() {
    }
}
