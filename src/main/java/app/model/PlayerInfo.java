/*
 * String-only player record that PlayerBuilder fills and serializes with Gson for
 * WebScriptBridge.sendRegisterInfo. Gson reads the fields directly, so the field names are the
 * JSON keys.
 */
package app.model;

public class PlayerInfo {
    /**
     * nickname and avatarUrl are set when PlayerBuilder.create makes the record. Every other field
     * stays null until its builder method runs, and default Gson omits nulls.
     */
    public String nickname;

    public String avatarUrl;

    public String region;

    public String playerId;

    /**
     * rank, score and coins are strings, so a value such as 100 is sent as a JSON string rather
     * than a number.
     */
    public String rank;

    public String score;

    public String coins;

    public String team;

    public String status;

    public String email;

    public String phone;

    public String remark;

    public String getPlayerId() {
        return playerId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegion() {
        return region;
    }

    public String getRemark() {
        return remark;
    }

    public String getTeam() {
        return team;
    }

    public String getEmail() {
        return email;
    }

    public String getStatus() {
        return status;
    }

    public String getRank() {
        return rank;
    }

    public String getCoins() {
        return coins;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getScore() {
        return score;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
