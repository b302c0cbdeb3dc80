// Part of the backend stand-in (see BackendServer): the members' feedback (feedback/*), each with the
// URLs of its photos. Tests read the records here.
package backend;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackData {

    /** A feedback record as the API sends it (the JSON names of the app's FeedbackRecord) */
    public static final class Feedback {
        public String id;
        public String userId;
        public String userName;
        public String title;
        public String content;
        /** the photos' URLs, comma-separated */
        public String imageUrl;
        public String versino;
        public String equipment;
        public String model;
        public long createTime;
    }

    private final List<Feedback> feedback = new ArrayList<>();
    private long lastId;

    /** Stores the record under a new id, with the time now */
    public synchronized Feedback add(Feedback record) {
        record.id = String.valueOf(++lastId);
        record.createTime = System.currentTimeMillis();
        feedback.add(record);
        return record;
    }

    /** The member's feedback, oldest first */
    public synchronized List<Feedback> ofUser(String userId) {
        List<Feedback> found = new ArrayList<>();
        for (Feedback record : feedback) {
            if (record.userId.equals(userId)) {
                found.add(record);
            }
        }
        return found;
    }
}
