/*
 * Stand-in server routes (see StubServer): companies (profile, list, applying to join),
 * members and departments, member applications, door permissions, community managers, the
 * company's meetings and team report, parent-child reports, team attendance and the user's own
 * door clock-ins, and meeting invitations.
 *
 * The signed-in user is the member whose "token" is the request's token (else the first company
 * manager). Punches and special days keep a "day" offset from today; attendance counts a punch in
 * after 09:00 as late, out before 18:00 as early, and a weekday up to today with no punch as absent.
 */
package stubserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import stubserver.Request;
import stubserver.Routes;
import stubserver.Store;
import stubserver.StubServer;

public class CompanyRoutes implements Routes {
    private static final String START = "09:00";
    private static final String END = "18:00";
    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        companies();
        members();
        permissions();
        reports();
        attendance();
        invites();
    }

    // ---- companies ----

    private void companies() {
        server.get("api/circles/companyInfo", req -> {
            JsonObject c = find("companies", "id", req.param("id"));
            if (c == null) {
                JsonObject m = find("members", "userId", req.param("id"));
                c = m == null ? null : find("companies", "id", str(m, "companyId"));
            }
            return c == null ? StubServer.fail("404", "企业不存在") : detail(c);
        });
        server.get("api/team/sendShowApply", req -> {
            JsonObject c = find("companies", "id", req.param("companyId"));
            if (c == null) return StubServer.fail("404", "企业不存在");
            c.addProperty("showFlag", "审核中");
            return null;
        });
        server.post("api/team/updateCompanyInfo", req -> {
            JsonObject body = req.jsonObject();
            JsonObject c = find("companies", "id", str(body, "id"));
            if (c == null) c = company(req);
            for (String f : new String[]{"shortName", "description", "website", "phone", "email", "logo", "businessTags", "imageUrl"}) {
                if (body.has(f) && !body.get(f).isJsonNull()) c.add(f, body.get(f));
            }
            return null;
        });
        server.post("api/fileUploadJson", req -> {
            if (req.files.isEmpty()) return StubServer.fail("400", "请选择文件");
            return server.url() + "files/" + req.files.values().iterator().next();
        });
        server.get("api/circles/companyList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : page(server.store.where("companies", o -> str(o, "projectId").equals(req.param("projectId", ""))), req)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(c, "id"));
                item.addProperty("companyName", str(c, "name"));
                item.addProperty("companyLogo", str(c, "logo"));
                item.addProperty("description", str(c, "description"));
                item.add("businessTags", c.get("businessTags"));
                item.add("image", c.get("imageUrl"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.get("api/circles/getUserAvatar", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : active(req.param("id", ""))) {
                JsonObject a = new JsonObject();
                a.addProperty("avatar", str(m, "avatar"));
                list.add(a);
            }
            return list;
        });
        server.post("api/circles/applyCompanyList", req -> {
            String key = str(req.jsonObject(), "keyWord");
            JsonArray list = new JsonArray();
            for (JsonObject c : server.store.where("companies", o -> str(o, "name").contains(key))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(c, "id"));
                item.addProperty("companyName", str(c, "name"));
                item.addProperty("companyLogo", str(c, "logo"));
                item.addProperty("spaceName", spaceName(c));
                list.add(item);
            }
            return list;
        });
        server.post("api/apply", req -> {
            JsonObject body = req.jsonObject();
            if (find("companies", "id", str(body, "companyId")) == null) return StubServer.fail("404", "企业不存在");
            JsonObject who = user(req);
            JsonObject a = new JsonObject();
            a.addProperty("companyId", str(body, "companyId"));
            a.addProperty("token", req.token == null ? "" : req.token);
            a.addProperty("userId", str(who, "id"));
            a.addProperty("userName", str(who, "name"));
            a.addProperty("userLogo", str(who, "avatar"));
            a.addProperty("sex", "2".equals(str(who, "sex")) ? "女" : "男");
            a.addProperty("mobile", str(who, "mobile"));
            a.addProperty("content", str(body, "content"));
            a.addProperty("status", "等待审核");
            server.store.insert("member_applies", a);
            return null;
        });
        server.get("api/user/applies", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : server.store.where("member_applies", o -> req.token != null && req.token.equals(str(o, "token")))) {
                JsonObject c = find("companies", "id", str(a, "companyId"));
                JsonObject item = new JsonObject();
                item.addProperty("companyName", str(c, "name"));
                item.addProperty("companyLogo", str(c, "logo"));
                item.addProperty("content", str(a, "content"));
                item.addProperty("status", str(a, "status"));
                list.add(item);
            }
            return list;
        });
        // community managers: flag says whether any manager was found
        server.get("api/helpCenter/getCommunityManger", req -> managers(str(company(req), "projectId")));
        server.get("api/helpCenter/getCommunityManger/{spaceId}", req -> managers(req.param("spaceId")));
        server.get("api/helpCenter/order/getCommunityManger", req -> managers(str(company(req), "projectId")));
        // meeting-room orders of the company in a month, with the month's totals
        server.get("api/team/getMeetingOrderList", req -> {
            List<JsonObject> orders = monthMeetings(req, req.param("date", YearMonth.now().toString()));
            JsonObject list = new JsonObject();
            list.add("list", Store.array(page(orders, req)));
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("meetingOrder", meetingTotals(orders));
            return data;
        });
        server.get("api/team/getTeamInfo", req -> {
            JsonObject c = company(req);
            JsonObject info = find("team_info", "companyId", str(c, "id"));
            JsonObject data = info == null ? new JsonObject() : info.deepCopy();
            data.add("userCount", userCount(str(c, "id")));
            JsonObject meeting = meetingTotals(monthMeetings(req, YearMonth.now().toString()));
            meeting.addProperty("orderCount", String.valueOf(server.store.where("company_meetings",
                    o -> str(o, "companyId").equals(str(c, "id"))).size()));
            data.add("meetingOrder", meeting);
            return data;
        });
    }

    /** The company's meeting-room orders of a month (yyyy-MM), with their times. */
    private List<JsonObject> monthMeetings(Request req, String month) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : server.store.where("company_meetings", o -> str(o, "companyId").equals(str(company(req), "id")))) {
            String day = day(o).toString();
            if (!day.startsWith(month)) continue;
            JsonObject item = o.deepCopy();
            item.addProperty("startTime", day + " " + str(o, "time"));
            item.addProperty("makeTime", day);
            orders.add(item);
        }
        return orders;
    }

    private static JsonObject meetingTotals(List<JsonObject> orders) {
        double money = 0, coin = 0;
        for (JsonObject o : orders) {
            money += Double.parseDouble(str(o, "moneyCount"));
            coin += Double.parseDouble(str(o, "coinCount"));
        }
        JsonObject total = new JsonObject();
        total.addProperty("nowMonthCount", String.valueOf(orders.size()));
        total.addProperty("nowMonthMoney", String.valueOf(money));
        total.addProperty("nowMonthCion", String.valueOf(coin));
        return total;
    }

    private JsonObject detail(JsonObject c) {
        JsonObject d = c.deepCopy();
        d.addProperty("spaceName", spaceName(c));
        JsonArray team = new JsonArray();
        for (JsonObject m : active(str(c, "id"))) team.add(str(m, "avatar"));
        d.add("team", team);
        return d;
    }

    private JsonObject managers(String spaceId) {
        List<JsonObject> list = server.store.where("community_managers", o -> str(o, "spaceId").equals(spaceId));
        JsonObject data = new JsonObject();
        data.addProperty("flag", !list.isEmpty());
        data.add("communityMangerList", Store.array(list));
        return data;
    }

    private String spaceName(JsonObject company) {
        JsonObject s = find("communities", "id", str(company, "projectId"));
        return str(s, "name");
    }

    // ---- members and departments ----

    private void members() {
        server.get("api/team/getCompanyTree", req -> {
            String companyId = str(company(req), "id");
            JsonArray tree = new JsonArray();
            for (JsonObject d : departments(companyId)) {
                JsonObject g = new JsonObject();
                g.addProperty("title", str(d, "name"));
                JsonArray cells = new JsonArray();
                for (JsonObject m : active(companyId)) if (str(m, "department").equals(str(d, "id"))) cells.add(worker(m));
                g.add("cellData", cells);
                tree.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("teamCompanyTree", tree);
            data.add("userCount", userCount(companyId));
            data.addProperty("newInfoFlag", !server.store.where("member_applies", o -> str(o, "companyId").equals(companyId)
                    && "等待审核".equals(str(o, "status"))).isEmpty());
            data.addProperty("parentChildFlag", !server.store.where("parent_child_reports", o -> str(o, "companyId").equals(companyId)
                    && o.get("auditStatus").getAsInt() == 0).isEmpty());
            return data;
        });
        server.get("api/company/tree", req -> {
            JsonObject c = company(req);
            JsonArray depts = new JsonArray();
            for (JsonObject d : departments(str(c, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(d, "id"));
                item.addProperty("name", str(d, "name"));
                JsonArray children = new JsonArray();
                for (JsonObject m : active(str(c, "id"))) if (str(m, "department").equals(str(d, "id"))) children.add(worker(m));
                item.add("children", children);
                depts.add(item);
            }
            JsonObject root = new JsonObject();
            root.addProperty("name", str(c, "name"));
            root.add("children", depts);
            JsonArray data = new JsonArray();
            data.add(root);
            return data;
        });
        server.post("api/team/addCompanyDept", req -> {
            JsonObject d = new JsonObject();
            d.addProperty("companyId", str(company(req), "id"));
            d.addProperty("name", str(req.jsonObject(), "name"));
            return Integer.parseInt(str(server.store.insert("departments", d), "id"));
        });
        // the departments in their new order: kept ids are renamed, new ones added, missing ones removed
        server.post("api/team/updateCompanyDept", req -> {
            String companyId = str(company(req), "id");
            JsonArray sent = req.json != null && req.json.isJsonArray() ? req.json.getAsJsonArray() : new JsonArray();
            List<JsonObject> kept = new ArrayList<>();
            for (JsonElement e : sent) {
                JsonObject o = e.getAsJsonObject();
                JsonObject d = find("departments", "id", str(o, "id"));
                if (d == null) {
                    d = new JsonObject();
                    d.addProperty("id", "d" + System.nanoTime());
                    d.addProperty("companyId", companyId);
                }
                d.addProperty("name", str(o, "name"));
                kept.add(d);
            }
            for (JsonObject d : departments(companyId)) {
                if (!kept.contains(d) && active(companyId).stream().anyMatch(m -> str(m, "department").equals(str(d, "id")))) {
                    return StubServer.fail("500", "部门下有员工不可删除部门");
                }
            }
            server.store.table("departments").removeIf(d -> str(d, "companyId").equals(companyId));
            server.store.table("departments").addAll(kept);
            return null;
        });
        server.get("api/team/getCertificateDept", req -> {
            JsonArray depts = new JsonArray();
            for (JsonObject d : departments(str(company(req), "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(d, "id"));
                item.addProperty("name", str(d, "name"));
                depts.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("listDept", depts);
            data.add("listCertificate", Store.array(server.store.table("certificate_types")));
            data.add("listTeamUserSex", Store.array(server.store.table("sex_types")));
            return data;
        });
        server.get("api/team/getMemberUserInfo", req -> {
            JsonObject m = find("members", "userId", req.param("userId"));
            return m == null ? StubServer.fail("404", "成员不存在") : memberDetail(m);
        });
        server.post("api/customer/department/user", req -> {
            JsonObject body = req.jsonObject();
            String mobile = str(body, "mobile");
            String companyId = str(company(req), "id");
            if (!server.store.where("members", o -> mobile.equals(str(o, "mobile")) && str(o, "companyId").equals(companyId)
                    && "active".equals(str(o, "status"))).isEmpty()) {
                return StubServer.fail("500", "该手机号已是企业成员");
            }
            JsonObject m = body.deepCopy();
            m.addProperty("userId", String.valueOf(System.nanoTime()));
            m.addProperty("companyId", companyId);
            m.addProperty("roleType", "1");
            m.addProperty("status", "active");
            m.addProperty("bindingState", "未绑定");
            server.store.table("members").add(m);
            return null;
        });
        server.post("api/customer/company/{userId}", req -> {
            JsonObject m = find("members", "userId", req.param("userId"));
            if (m == null) return StubServer.fail("404", "成员不存在");
            for (java.util.Map.Entry<String, JsonElement> e : req.jsonObject().entrySet()) m.add(e.getKey(), e.getValue());
            return null;
        });
        server.get("api/team/setup/administrator", req -> {
            JsonObject m = find("members", "userId", req.param("userId"));
            if (m == null) return StubServer.fail("404", "成员不存在");
            boolean on = Boolean.parseBoolean(req.param("flag"));
            m.addProperty("roleType", on ? ("1".equals(req.param("type")) ? "3" : "4") : "1");
            return null;
        });
        server.get("api/logout/user", req -> memberStatus(req.param("id"), "history"));
        server.get("api/activation/user", req -> memberStatus(req.param("id"), "active"));
        server.get("api/team/getHistoryMemberUser", req -> {
            String companyId = str(company(req), "id");
            JsonArray list = new JsonArray();
            for (JsonObject m : page(server.store.where("members", o -> str(o, "companyId").equals(companyId)
                    && "history".equals(str(o, "status"))), req)) {
                JsonObject item = worker(m);
                item.addProperty("id", str(m, "userId"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.get("api/manager/applies", req -> Store.array(server.store.where("member_applies",
                o -> str(o, "companyId").equals(str(company(req), "id")))));
        server.get("api/manager/applyDetail/{id}", req -> {
            JsonObject a = find("member_applies", "id", req.param("id"));
            return a == null ? StubServer.fail("404", "申请不存在") : a;
        });
        // status 1 accepts (the applicant becomes a member), 2 ignores
        server.get("api/manager/accept/{id}/{status}", req -> {
            JsonObject a = find("member_applies", "id", req.param("id"));
            if (a == null) return StubServer.fail("404", "申请不存在");
            if (!"等待审核".equals(str(a, "status"))) return StubServer.fail("500", "该申请已处理");
            boolean accept = "1".equals(req.param("status"));
            a.addProperty("status", accept ? "已通过" : "已忽略");
            if (accept) {
                // The applicant becomes a member as the seed's are: under the user's own id, and the
                // user's record gets the company, so the next sign-in's reply carries it.
                JsonObject u = find("users", "id", str(a, "userId"));
                JsonObject c = find("companies", "id", str(a, "companyId"));
                if (u != null) {
                    u.addProperty("companyId", str(c, "id"));
                    u.addProperty("companyName", str(c, "name"));
                    u.addProperty("companyUser", true);
                    JsonArray roles = new JsonArray();
                    roles.add("1");
                    u.add("userRoleList", roles);
                }
                JsonObject m = new JsonObject();
                m.addProperty("userId", u != null ? str(u, "id") : String.valueOf(System.nanoTime()));
                m.addProperty("companyId", str(a, "companyId"));
                m.addProperty("name", str(a, "userName"));
                m.addProperty("mobile", str(a, "mobile"));
                m.addProperty("avatar", str(a, "userLogo"));
                m.addProperty("sex", "女".equals(str(a, "sex")) ? "2" : "1");
                m.addProperty("roleType", "1");
                m.addProperty("status", "active");
                m.addProperty("bindingState", "未绑定");
                server.store.table("members").add(m);
            }
            return null;
        });
        server.get("api/team/getCompanyUser", req -> {
            String name = req.param("name", "");
            JsonArray list = new JsonArray();
            for (JsonObject m : active(str(company(req), "id"))) if (str(m, "name").contains(name)) list.add(worker(m));
            return list;
        });
    }

    private Object memberStatus(String userId, String status) {
        JsonObject m = find("members", "userId", userId);
        if (m == null) return StubServer.fail("404", "成员不存在");
        m.addProperty("status", status);
        return null;
    }

    private JsonObject memberDetail(JsonObject m) {
        JsonObject d = m.deepCopy();
        d.remove("token");
        JsonObject cert = find("certificate_types", "code", str(m, "certificateType"));
        d.addProperty("certificateTypeName", str(cert, "name"));
        d.addProperty("deptName", str(find("departments", "id", str(m, "department")), "name"));
        JsonObject c = find("companies", "id", str(m, "companyId"));
        d.addProperty("companyName", str(c, "name"));
        d.addProperty("spaceName", spaceName(c));
        return d;
    }

    private JsonObject worker(JsonObject m) {
        JsonObject w = new JsonObject();
        for (String f : new String[]{"userId", "name", "mobile", "avatar", "roleType", "cardNo", "bindingState"}) {
            w.addProperty(f, str(m, f));
        }
        return w;
    }

    private JsonObject userCount(String companyId) {
        List<JsonObject> all = active(companyId);
        long men = all.stream().filter(m -> "1".equals(str(m, "sex"))).count();
        JsonObject count = new JsonObject();
        count.addProperty("employeeCount", String.valueOf(all.size()));
        count.addProperty("manCount", String.valueOf(men));
        count.addProperty("womanCount", String.valueOf(all.size() - men));
        count.addProperty("departmentCount", String.valueOf(departments(companyId).size()));
        return count;
    }

    // ---- door permissions ----

    private void permissions() {
        server.get("api/team/getUserDoorAuth", req -> {
            JsonObject m = find("members", "userId", req.param("userId"));
            if (m == null) return StubServer.fail("404", "成员不存在");
            JsonObject data = new JsonObject();
            data.add("doorAuthTreeList", doorTree(project(req.param("projectId")), doors(str(m, "userId"))));
            data.addProperty("username", str(m, "name"));
            data.addProperty("avatar", str(m, "avatar"));
            return data;
        });
        server.post("api/team/updateUserDoorAuth/{userId}", req -> {
            if (find("members", "userId", req.param("userId")) == null) return StubServer.fail("404", "成员不存在");
            JsonObject body = req.jsonObject();
            setDoors(req.param("userId"), project(str(body, "projectId")), body.getAsJsonArray("deviceIdList"));
            return null;
        });
        server.post("api/team/updateUsersDoorAuth", req -> {
            JsonObject body = req.jsonObject();
            JsonArray users = body.has("userIds") ? body.getAsJsonArray("userIds") : new JsonArray();
            if (users.size() == 0) return StubServer.fail("400", "请选择员工");
            for (JsonElement u : users) setDoors(u.getAsString(), project(str(body, "projectId")), body.getAsJsonArray("deviceIdList"));
            return null;
        });
        server.get("api/perm", req -> {
            List<String> mine = doors(str(me(req), "userId"));
            JsonArray list = new JsonArray();
            for (JsonObject p : server.store.table("door_projects")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(p, "id"));
                item.addProperty("title", str(p, "title"));
                item.add("children", doorTree(p, mine));
                list.add(item);
            }
            return list;
        });
        server.get("api/team/listDoorSpaceRange", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : server.store.table("door_projects")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(p, "id"));
                item.addProperty("name", str(p, "title"));
                item.addProperty("address", str(p, "address"));
                list.add(item);
            }
            return list;
        });
        server.get("api/space/type", req -> Store.array(server.store.where("communities", o -> str(o, "type").equals(req.param("type", "")))));
        server.get("api/circles/getSpaceGroup", req -> Store.array(server.store.table("communities")));
    }

    /** The project of that id, else the first. */
    private JsonObject project(String id) {
        JsonObject p = find("door_projects", "id", id);
        return p != null ? p : server.store.table("door_projects").get(0);
    }

    private List<String> doors(String userId) {
        List<String> ids = new ArrayList<>();
        JsonObject auth = find("door_auth", "userId", userId);
        if (auth != null) for (JsonElement e : auth.getAsJsonArray("doorIds")) ids.add(e.getAsString());
        return ids;
    }

    /** The project's areas, each door checked when the user may open it. */
    private JsonArray doorTree(JsonObject project, List<String> granted) {
        JsonArray areas = new JsonArray();
        for (JsonElement a : project.getAsJsonArray("children")) {
            JsonObject area = a.getAsJsonObject().deepCopy();
            for (JsonElement d : area.getAsJsonArray("children")) {
                JsonObject door = d.getAsJsonObject();
                door.addProperty("checked", granted.contains(str(door, "id")));
                door.addProperty("selected", false);
                door.add("children", new JsonArray());
            }
            areas.add(area);
        }
        return areas;
    }

    /** Replaces the user's doors of one project by those sent. */
    private void setDoors(String userId, JsonObject project, JsonArray sent) {
        List<String> ofProject = new ArrayList<>();
        for (JsonElement a : project.getAsJsonArray("children")) {
            for (JsonElement d : a.getAsJsonObject().getAsJsonArray("children")) ofProject.add(str(d.getAsJsonObject(), "id"));
        }
        JsonObject auth = find("door_auth", "userId", userId);
        if (auth == null) {
            auth = new JsonObject();
            auth.addProperty("userId", userId);
            auth.add("doorIds", new JsonArray());
            server.store.table("door_auth").add(auth);
        }
        JsonArray ids = new JsonArray();
        for (String id : doors(userId)) if (!ofProject.contains(id)) ids.add(id);
        if (sent != null) for (JsonElement e : sent) if (ofProject.contains(e.getAsString())) ids.add(e.getAsString());
        auth.add("doorIds", ids);
    }

    // ---- parent-child reports ----

    private void reports() {
        server.get("api/parentChild/getCompanyReports", req -> {
            List<JsonObject> all = server.store.where("parent_child_reports", o -> str(o, "companyId").equals(str(company(req), "id")));
            List<JsonObject> page = page(all, req);
            int pageNo = Integer.parseInt(req.param("page", "1"));
            int rows = Integer.parseInt(req.param("rows", "10"));
            JsonObject data = new JsonObject();
            data.add("list", Store.array(page));
            data.addProperty("hasNextPage", pageNo * rows < all.size());
            return data;
        });
        server.post("api/parentChild/auditReport", req -> {
            JsonObject body = req.jsonObject();
            JsonObject r = find("parent_child_reports", "id", str(body, "reportId"));
            if (r == null) return StubServer.fail("404", "报备不存在");
            if (r.get("auditStatus").getAsInt() != 0) return StubServer.fail("500", "该报备已审核");
            int status = body.get("auditStatus").getAsInt();
            r.addProperty("auditStatus", status);
            r.addProperty("auditStatusName", status == 1 ? "审核通过" : "审核驳回");
            return null;
        });
    }

    // ---- attendance ----

    private void attendance() {
        // type 0: one day (yyyy-MM-dd), 1: a month (yyyy-MM)
        server.get("api/team/getTeamAttendance/{type}/{dateStr}", req -> {
            List<JsonObject> staff = active(str(company(req), "id"));
            int duty = 0, late = 0, early = 0, absent = 0;
            for (LocalDate d : days(req.param("type"), req.param("dateStr"))) {
                for (JsonObject m : staff) {
                    String kind = kind(m, d);
                    if (kind == null) continue;
                    if (kind.contains("duty")) duty++;
                    if (kind.contains("late")) late++;
                    if (kind.contains("early")) early++;
                    if (kind.contains("absent")) absent++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalStaffNum", String.valueOf(staff.size()));
            data.addProperty("dutyNum", String.valueOf(duty));
            data.addProperty("lateNum", String.valueOf(late));
            data.addProperty("leaveEarlyNum", String.valueOf(early));
            data.addProperty("absenceNum", String.valueOf(absent));
            return data;
        });
        // rows of one member-day; dataType 0 late, 1 early, 2 absent, none: every member-day
        server.post("api/team/teamAttendanceList/{type}", req -> {
            JsonObject body = req.jsonObject();
            String wanted = body.has("dataType") ? new String[]{"late", "early", "absent"}[body.get("dataType").getAsInt()] : null;
            String name = str(body, "userName");
            List<JsonObject> rows = new ArrayList<>();
            for (LocalDate d : days(req.param("type"), str(body, "dateStr"))) {
                for (JsonObject m : active(str(company(req), "id"))) {
                    if (body.has("userId") && !str(body, "userId").equals(str(m, "userId"))) continue;
                    if (!str(m, "name").contains(name)) continue;
                    String kind = kind(m, d);
                    if (kind == null || wanted != null && !kind.contains(wanted)) continue;
                    rows.add(dayRow(m, d));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", Store.array(page(rows, body)));
            return data;
        });
        // one row per member with the month's totals
        server.post("api/team/teamAttendanceUser/{type}", req -> {
            JsonObject body = req.jsonObject();
            String name = str(body, "userName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : active(str(company(req), "id"))) {
                if (!str(m, "name").contains(name)) continue;
                int duty = 0, late = 0, early = 0, absent = 0;
                for (LocalDate d : days("1", str(body, "dateStr"))) {
                    String kind = kind(m, d);
                    if (kind == null) continue;
                    if (kind.contains("duty")) duty++;
                    if (kind.contains("late")) late++;
                    if (kind.contains("early")) early++;
                    if (kind.contains("absent")) absent++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("userId", str(m, "userId"));
                row.addProperty("userName", str(m, "name"));
                row.addProperty("staffPhoto", str(m, "avatar"));
                row.addProperty("realMarks", String.valueOf(duty));
                row.addProperty("lateNum", String.valueOf(late));
                row.addProperty("leaveEarlyNum", String.valueOf(early));
                row.addProperty("absenceNum", String.valueOf(absent));
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", Store.array(page(rows, body)));
            return data;
        });
        // the signed-in user's own clock-ins
        server.get("api/company/door/date", req -> {
            JsonObject m = me(req);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"abnormal", "punch", "holiday", "workRestDay"}) data.add(f, new JsonArray());
            for (LocalDate d : days("1", req.param("date"))) {
                String kind = kind(m, d);
                if (kind != null) data.getAsJsonArray(kind.equals("duty") ? "punch" : "abnormal").add(d.toString());
            }
            for (JsonObject s : server.store.table("special_days")) {
                LocalDate d = day(s);
                if (d.toString().startsWith(req.param("date", "").substring(0, 7))) data.getAsJsonArray(str(s, "type")).add(d.toString());
            }
            return data;
        });
        server.get("api/company/door/info", req -> {
            JsonObject m = me(req);
            LocalDate d = LocalDate.parse(req.param("date"));
            JsonObject p = punch(m, d);
            JsonObject special = special(d);
            JsonObject info = new JsonObject();
            info.addProperty("userName", str(m, "name"));
            info.addProperty("departmentName", str(find("departments", "id", str(m, "department")), "name"));
            info.addProperty("mobile", str(m, "mobile"));
            info.addProperty("date", d.toString());
            info.addProperty("earlyTime", str(p, "in"));
            info.addProperty("lateTime", str(p, "out"));
            info.addProperty("dayType", special != null ? str(special, "type") : workday(d) ? "workDay" : "restDay");
            info.addProperty("dayTypeName", special != null ? str(special, "name") : workday(d) ? "工作日" : "休息日");
            info.addProperty("workTimes", START + "-" + END);
            return info;
        });
        server.get("api/company/getDoorPunchList", req -> {
            JsonObject m = me(req);
            List<JsonObject> rows = new ArrayList<>();
            int attended = 0, missed = 0, late = 0, early = 0;
            for (LocalDate d : days("1", req.param("date"))) {
                String kind = kind(m, d);
                JsonObject p = punch(m, d);
                JsonObject special = special(d);
                if (kind != null && kind.contains("duty")) attended++;
                if (kind != null && kind.contains("absent")) missed++;
                if (kind != null && kind.contains("late")) late++;
                if (kind != null && kind.contains("early")) early++;
                JsonObject row = new JsonObject();
                row.addProperty("date", d.toString());
                row.addProperty("week", "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1) + ")");
                row.addProperty("early", str(p, "in"));
                row.addProperty("latest", str(p, "out"));
                row.addProperty("holiday", special != null && "holiday".equals(str(special, "type")));
                row.addProperty("holidayString", special != null ? str(special, "name") : "");
                rows.add(row);
            }
            JsonObject count = new JsonObject();
            count.addProperty("attendanceDay", String.valueOf(attended));
            count.addProperty("noAttendanceDay", String.valueOf(missed));
            count.addProperty("lateCount", String.valueOf(late));
            count.addProperty("leaveEarlyCount", String.valueOf(early));
            JsonObject data = new JsonObject();
            data.add("doorPunchCount", count);
            data.add("doorPunchList", Store.array(page(rows, req)));
            return data;
        });
    }

    /** The days of a day (type 0, yyyy-MM-dd) or a month (type 1, yyyy-MM) up to today. */
    private List<LocalDate> days(String type, String date) {
        List<LocalDate> days = new ArrayList<>();
        if ("0".equals(type)) {
            days.add(LocalDate.parse(date));
            return days;
        }
        YearMonth month = YearMonth.parse(date.substring(0, 7));
        for (LocalDate d = month.atDay(1); !d.isAfter(month.atEndOfMonth()) && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) days.add(d);
        return days;
    }

    /** "duty" with "late"/"early" for a punched day, "absent" for a missed workday, null otherwise. */
    private String kind(JsonObject m, LocalDate d) {
        JsonObject p = punch(m, d);
        if (p == null) return workday(d) && !d.isAfter(LocalDate.now()) ? "absent" : null;
        String kind = "duty";
        if (str(p, "in").compareTo(START) > 0) kind += " late";
        if (str(p, "out").compareTo(END) < 0) kind += " early";
        return kind;
    }

    private boolean workday(LocalDate d) {
        JsonObject special = special(d);
        if (special != null) return "workRestDay".equals(str(special, "type"));
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    private JsonObject punch(JsonObject m, LocalDate d) {
        for (JsonObject p : server.store.where("punches", o -> str(o, "userId").equals(str(m, "userId")))) {
            if (day(p).equals(d)) return p;
        }
        return null;
    }

    private JsonObject special(LocalDate d) {
        for (JsonObject s : server.store.table("special_days")) if (day(s).equals(d)) return s;
        return null;
    }

    private JsonObject dayRow(JsonObject m, LocalDate d) {
        JsonObject p = punch(m, d);
        JsonObject row = new JsonObject();
        row.addProperty("userId", str(m, "userId"));
        row.addProperty("userName", str(m, "name"));
        row.addProperty("staffPhoto", str(m, "avatar"));
        row.addProperty("dutyDate", d.toString());
        row.addProperty("earlyTime", str(p, "in"));
        row.addProperty("lastTime", str(p, "out"));
        row.addProperty("earlyTimeFull", p == null ? "" : d + " " + str(p, "in"));
        row.addProperty("lastTimeFull", p == null ? "" : d + " " + str(p, "out"));
        row.addProperty("depName", str(find("departments", "id", str(m, "department")), "name"));
        return row;
    }

    // ---- meeting invitations ----

    private void invites() {
        server.get("api/meeting/meeting/employee", req -> Store.array(invited(req.param("orderId", ""))));
        server.get("api/meeting/listMeetingInvite", req -> Store.array(invited(req.param("orderId", ""))));
        server.get("api/listCompanyUser", req -> {
            List<String> ids = invitedIds(req.param("orderId", ""));
            JsonArray list = new JsonArray();
            for (JsonObject m : active(str(company(req), "id"))) {
                JsonObject w = new JsonObject();
                w.addProperty("id", str(m, "userId"));
                w.addProperty("name", str(m, "name"));
                w.addProperty("avatar", str(m, "avatar"));
                w.addProperty("checked", ids.contains(str(m, "userId")));
                list.add(w);
            }
            return list;
        });
        server.get("api/meeting/tree", req -> {
            String companyId = str(company(req), "id");
            List<String> ids = invitedIds(req.param("orderId", ""));
            JsonArray tree = new JsonArray();
            for (JsonObject d : departments(companyId)) {
                JsonObject g = new JsonObject();
                g.addProperty("title", str(d, "name"));
                JsonArray cells = new JsonArray();
                boolean all = true;
                for (JsonObject m : active(companyId)) {
                    if (!str(m, "department").equals(str(d, "id"))) continue;
                    JsonObject w = worker(m);
                    w.addProperty("oldSelected", ids.contains(str(m, "userId")));
                    all &= ids.contains(str(m, "userId"));
                    cells.add(w);
                }
                g.add("cellData", cells);
                g.addProperty("oldSelected", all && cells.size() > 0);
                tree.add(g);
            }
            return tree;
        });
        server.post("api/meeting/addMeetingInvite", req -> {
            JsonObject body = req.jsonObject();
            JsonArray users = body.has("invitedUserList") ? body.getAsJsonArray("invitedUserList") : new JsonArray();
            if (users.size() == 0) return StubServer.fail("400", "请选择邀请的同事");
            List<String> ids = invitedIds(str(body, "orderId"));
            for (JsonElement u : users) {
                if (ids.contains(u.getAsString())) continue;
                JsonObject invite = new JsonObject();
                invite.addProperty("orderId", str(body, "orderId"));
                invite.addProperty("userId", u.getAsString());
                server.store.table("meeting_invites").add(invite);
            }
            return null;
        });
    }

    private List<String> invitedIds(String orderId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject i : server.store.where("meeting_invites", o -> str(o, "orderId").equals(orderId))) ids.add(str(i, "userId"));
        return ids;
    }

    private List<JsonObject> invited(String orderId) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : invitedIds(orderId)) {
            JsonObject m = find("members", "userId", id);
            if (m != null) list.add(worker(m));
        }
        return list;
    }

    // ---- helpers ----

    /**
     * The signed-in member: the one holding the request's token, or the member of the signed-in
     * user (AccountRoutes' users), else the first company manager.
     */
    private JsonObject me(Request req) {
        JsonObject m = req.token == null ? null : find("members", "token", req.token);
        if (m != null) return m;
        JsonObject u = req.token == null ? null : find("users", "token", req.token);
        m = u == null ? null : find("members", "userId", str(u, "id"));
        if (m != null) return m;
        return server.store.where("members", o -> "2".equals(str(o, "roleType"))).get(0);
    }

    /** Who sent the request: a user of the app (AccountRoutes' users table) or a member, by token. */
    private JsonObject user(Request req) {
        JsonObject u = req.token == null ? null : find("users", "token", req.token);
        return u != null ? u : me(req);
    }

    private JsonObject company(Request req) {
        return find("companies", "id", str(me(req), "companyId"));
    }

    private List<JsonObject> active(String companyId) {
        return server.store.where("members", o -> str(o, "companyId").equals(companyId) && "active".equals(str(o, "status")));
    }

    private List<JsonObject> departments(String companyId) {
        return server.store.where("departments", o -> str(o, "companyId").equals(companyId));
    }

    private JsonObject find(String table, String field, String value) {
        return value == null ? null : server.store.find(table, field, value);
    }

    private static LocalDate day(JsonObject o) {
        return LocalDate.now().plusDays(o.get("day").getAsInt());
    }

    private static List<JsonObject> page(List<JsonObject> all, Request req) {
        return page(all, req.param("page", "1"), req.param("rows", "10"));
    }

    private static List<JsonObject> page(List<JsonObject> all, JsonObject body) {
        return page(all, body.has("page") ? str(body, "page") : "1", body.has("rows") ? str(body, "rows") : "10");
    }

    private static List<JsonObject> page(List<JsonObject> all, String page, String rows) {
        int size = Integer.parseInt(rows);
        int from = Math.min(all.size(), (Integer.parseInt(page) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : e.toString();
    }
}
