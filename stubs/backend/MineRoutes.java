// Part of the backend stand-in (see BackendServer): the Mine tab's paths: the member by id, the member
// totals and the sub-member list (counted from the stored members), and the sys-dictionary entries.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MineRoutes {

    MineRoutes(BackendServer server) {
        Store store = server.store();

        // UserInfoRequest: user-info/baseGetById/{userId}
        server.route("user-info/baseGetById/", request -> {
            Member member = memberById(store, request.rest());
            return member == null ? Reply.fail("用户不存在") : Reply.ok(member);
        });

        // RecommendPersonRequest: user-info/getUserInfoTotal/{userId}: the members the user referred, in
        // all, this month and today (by their join time)
        server.route("user-info/getUserInfoTotal/", request -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long dayStart = calendar.getTimeInMillis();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            long monthStart = calendar.getTimeInMillis();
            int vipTotal = 0;
            int monthTotal = 0;
            int dayTotal = 0;
            for (Member member : subMembers(store, request.rest())) {
                vipTotal++;
                if (member.createTime >= monthStart) {
                    monthTotal++;
                }
                if (member.createTime >= dayStart) {
                    dayTotal++;
                }
            }
            Map<String, Integer> totals = new HashMap<>();
            totals.put("vipTotal", vipTotal);
            totals.put("monthTotal", monthTotal);
            totals.put("dayTotal", dayTotal);
            return Reply.ok(totals);
        });

        // SubMemberRequest {userId, keyWord, current, size}: the user's sub-members whose name or mobile
        // holds the keyword, in join order, one page
        server.route("user-info/getUserInfoList", request -> {
            String keyWord = request.param("keyWord");
            int current = Integer.parseInt(request.param("current"));
            int size = Integer.parseInt(request.param("size"));
            List<Member> found = new ArrayList<>();
            for (Member member : subMembers(store, request.param("userId"))) {
                if (keyWord == null || keyWord.isEmpty() || member.mobile.contains(keyWord)
                        || (member.name != null && member.name.contains(keyWord))) {
                    found.add(member);
                }
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = (current - 1) * size; i < Math.min(found.size(), current * size); i++) {
                Member member = found.get(i);
                Map<String, Object> record = new HashMap<>();
                record.put("id", member.id);
                record.put("name", member.name);
                record.put("phone", member.mobile);
                record.put("money", member.cumulativeIncome);
                records.add(record);
            }
            Map<String, Object> page = new HashMap<>();
            page.put("records", records);
            page.put("total", found.size());
            page.put("current", current);
            page.put("size", size);
            Map<String, Object> data = new HashMap<>();
            data.put("data", page);
            return Reply.ok(data);
        });

        // UserConfigRequest {key}: the stored entry of the key
        server.route("sys-dictionary/getByKey", request -> {
            MineData.Param param = store.mine.param(request.param("key"));
            return param == null ? Reply.fail("参数不存在") : Reply.ok(param);
        });
    }

    private static Member memberById(Store store, String id) {
        for (Member member : store.members()) {
            if (member.id.equals(id)) {
                return member;
            }
        }
        return null;
    }

    private static List<Member> subMembers(Store store, String userId) {
        List<Member> subMembers = new ArrayList<>();
        for (Member member : store.members()) {
            if (userId != null && userId.equals(member.referrerId)) {
                subMembers.add(member);
            }
        }
        return subMembers;
    }
}
