// Part of the backend stand-in (see BackendServer): the feedback/* paths.
package backend;

import com.google.gson.Gson;

final class FeedbackRoutes {

    private static final Gson GSON = new Gson();

    FeedbackRoutes(BackendServer server) {
        Store store = server.store();

        // FeedbackRequest {title, imageUrl, content, userId, versino, equipment, model}: stored for the
        // member the userId names
        server.route("feedback/saveFeedback", request -> {
            FeedbackData.Feedback record = GSON.fromJson(request.params(), FeedbackData.Feedback.class);
            for (Member member : store.members()) {
                if (member.id.equals(record.userId)) {
                    record.userName = member.name;
                    return Reply.ok(store.feedback.add(record));
                }
            }
            return Reply.fail("用户不存在");
        });
    }
}
