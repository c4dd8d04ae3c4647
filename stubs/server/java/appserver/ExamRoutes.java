/*
 * The exam routes of the server replacement (see AppServer): a test submitted is scored against
 * its paper's keys and kept among the user's records, its wrong questions join the user's error
 * book of that paper.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static appserver.AppServer.find;
import static appserver.AppServer.ok;
import static appserver.AppServer.reply;
import static appserver.AppServer.text;

final class ExamRoutes {

    private final AppServer app;
    /** Each user's error books: by user, the wrong questions' ids by paper (the book's id). */
    private final Map<String, Map<String, Set<String>>> errorBooks = new HashMap<>();
    private int recordCount = 0;
    /** Each user's question books, from the data set's books until the user changes them. */
    private final Map<String, JsonArray> userBooks = new HashMap<>();
    /** The questions of each question book, by user and book ("userId/bookId"). */
    private final Map<String, Set<String>> bookQuestions = new HashMap<>();
    /** Each user's question notes by question id. */
    private final Map<String, Map<String, String>> notes = new HashMap<>();
    private int bookCount = 0;
    /** The error book of the random tests' wrong answers. */
    static final String RANDOM_BOOK = "random";

    private ExamRoutes(AppServer app) {
        this.app = app;
    }

    static void register(AppServer app) {
        ExamRoutes exam = new ExamRoutes(app);
        // A question's detail carries the user's collect state and note: AppServer's route answers
        // through this one.
        app.routes.replaceAll((pattern, route) -> pattern.pattern().equals("/v1/jpword/exam/question/find/id/([^/]+)/([^/]+)")
                ? (m, body) -> exam.detail(m.group(2), m.group(1)) : route);
        app.routes.put(Pattern.compile("/v3/jp/check/vip/exam/question/find/id/([^/]+)/([^/]+)"), (m, body) -> exam.detail(m.group(2), m.group(1)));
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/collect/(add|delete)/default/([^/]+)"), (m, body) -> {
            String userId = m.group(2);
            if (find(exam.questions(), text(body, "questionId")) == null) return reply(404, "试题不存在", null);
            Set<String> ids = exam.bookQuestions(userId, exam.defaultBook(userId));
            if (m.group(1).equals("add")) ids.add(text(body, "questionId")); else ids.remove(text(body, "questionId"));
            return exam.detail(userId, text(body, "questionId"));
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/collect/book/is/([^/]+)"), (m, body) -> {
            JsonArray marked = new JsonArray();
            for (JsonElement e : exam.userBooks(m.group(1))) {
                JsonObject book = exam.bookView(m.group(1), e.getAsJsonObject());
                book.addProperty("collect", exam.bookQuestions(m.group(1), text(book, "objectId")).contains(text(body, "questionId")));
                marked.add(book);
            }
            return ok(marked);
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/collect/add/([^/]+)"), (m, body) -> {
            String userId = m.group(1);
            if (find(exam.questions(), text(body, "questionId")) == null) return reply(404, "试题不存在", null);
            JsonArray save = JsonParser.parseString(text(body, "s").isEmpty() ? "[]" : text(body, "s")).getAsJsonArray();
            JsonArray delete = JsonParser.parseString(text(body, "d").isEmpty() ? "[]" : text(body, "d")).getAsJsonArray();
            for (JsonElement id : save) {
                if (find(exam.userBooks(userId), id.getAsString()) == null) return reply(404, "收藏夹不存在", null);
            }
            for (JsonElement id : save) exam.bookQuestions(userId, id.getAsString()).add(text(body, "questionId"));
            for (JsonElement id : delete) exam.bookQuestions(userId, id.getAsString()).remove(text(body, "questionId"));
            return exam.detail(userId, text(body, "questionId"));
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/userbook/find/([^/]+)"), (m, body) -> {
            JsonArray books = new JsonArray();
            for (JsonElement e : exam.userBooks(m.group(1))) books.add(exam.bookView(m.group(1), e.getAsJsonObject()));
            return ok(books);
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/userbook/update/([^/]+)"), (m, body) -> {
            if (text(body, "name").trim().isEmpty()) return reply(400, "请输入收藏夹名称", null);
            JsonArray books = exam.userBooks(m.group(1));
            JsonObject book = find(books, text(body, "bookId"));
            if (book == null) {
                book = new JsonObject();
                book.addProperty("objectId", "qb-" + m.group(1) + "-" + (++exam.bookCount));
                book.addProperty("def", 0);
                books.add(book);
            }
            book.addProperty("name", text(body, "name").trim());
            return ok(exam.bookView(m.group(1), book));
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/userbook/delete/([^/]+)"), (m, body) -> {
            JsonArray books = exam.userBooks(m.group(1));
            JsonObject book = find(books, text(body, "bookId"));
            if (book == null) return reply(404, "收藏夹不存在", null);
            if (book.get("def").getAsInt() == 1) return reply(400, "默认收藏夹不能删除", null);
            books.remove(book);
            exam.bookQuestions.remove(m.group(1) + "/" + text(body, "bookId"));
            return ok(new JsonObject());
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/collect/find/([^/]+)"), (m, body) -> {
            JsonArray rows = new JsonArray();
            for (String id : exam.bookQuestions(m.group(1), text(body, "bookId"))) rows.add(searchRow(find(exam.questions(), id)));
            return ok(rows);
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/note/add/([^/]+)"), (m, body) -> {
            if (find(exam.questions(), text(body, "questionId")) == null) return reply(404, "试题不存在", null);
            exam.notes.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>()).put(text(body, "questionId"), text(body, "note"));
            return ok(new JsonObject());
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/note/delete/([^/]+)"), (m, body) -> {
            exam.notes.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>()).remove(text(body, "questionId"));
            return ok(new JsonObject());
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/note/list/([^/]+)"), (m, body) -> {
            JsonArray rows = new JsonArray();
            for (Map.Entry<String, String> note : exam.notes.getOrDefault(m.group(1), new LinkedHashMap<>()).entrySet()) {
                JsonObject row = searchRow(find(exam.questions(), note.getKey()));
                row.addProperty("note", note.getValue());
                rows.add(row);
            }
            return ok(rows);
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/query/([^/]+)/(\\d+)/(\\d+)/([^/]*)"),
                (m, body) -> exam.search(m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/paper/history/and/error/item/add/([^/]+)"),
                (m, body) -> exam.submit(m.group(1), body));
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/find/history/([^/]+)"),
                (m, body) -> exam.report(m.group(1), text(body, "historyId")));
        app.routes.put(Pattern.compile("/v2/jp/check/vip/exam/question/find/rand/([^/]+)"),
                (m, body) -> exam.random(m.group(1), body));
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/errorbook/rand/collect/add/([^/]+)"), (m, body) -> {
            for (String id : text(body, "questionIds").split(";")) {
                if (find(exam.questions(), id) != null) exam.books(m.group(1)).computeIfAbsent(RANDOM_BOOK, k -> new LinkedHashSet<>()).add(id);
            }
            return ok(new JsonObject());
        });
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/errorbook/find/(\\d+)/(\\d+)/([^/]+)"),
                (m, body) -> exam.errorBooks(m.group(3)));
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/errorbook/collect/find/([^/]+)"),
                (m, body) -> exam.errorQuestions(m.group(1), text(body, "bookId")));
        app.routes.put(Pattern.compile("/v1/jpword/exam/question/errorbook/delete/([^/]+)"), (m, body) -> {
            exam.books(m.group(1)).remove(text(body, "bookId"));
            return ok(new JsonObject());
        });
    }

    private JsonArray questions() {
        return app.exam.getAsJsonArray("questions");
    }

    private Map<String, Set<String>> books(String userId) {
        return errorBooks.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /**
     * Scores a test: "answers" maps each answered item's id to the option chosen; each section's
     * score is shared evenly by its items. The record is kept and returned with its paper.
     */
    private JsonObject submit(String userId, JsonObject body) {
        JsonObject paper = find(app.exam.getAsJsonArray("papers"), text(body, "paperId"));
        if (paper == null) return reply(404, "试卷不存在", null);
        JsonObject answers = JsonParser.parseString(text(body, "answers").isEmpty() ? "{}" : text(body, "answers")).getAsJsonObject();
        java.util.List<String> chosen = java.util.Arrays.asList(text(body, "subject").split(";"));
        JsonArray sections = paper.getAsJsonArray("items");
        JsonArray items = new JsonArray();
        float score = 0, total = 0;
        int no = 0;
        for (int s = 0; s < sections.size(); s++) {
            if (!chosen.contains(String.valueOf(s))) continue;
            JsonObject section = sections.get(s).getAsJsonObject();
            int num = 0, correct = 0, error = 0;
            for (JsonElement e : questions()) {
                JsonObject q = e.getAsJsonObject();
                if (!text(q, "paperId").equals(text(paper, "objectId")) || !text(q, "subjectNo").equals(String.valueOf(s))) continue;
                for (JsonElement i : q.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    num++;
                    String answer = text(answers, text(item, "objectId"));
                    if (answer.isEmpty()) continue;
                    if (answer.equals(text(item, "rightAnswer"))) {
                        correct++;
                    } else {
                        error++;
                        books(userId).computeIfAbsent(text(paper, "objectId"), k -> new LinkedHashSet<>()).add(text(q, "objectId"));
                    }
                }
            }
            float sectionScore = section.get("score").getAsFloat();
            float userScore = num == 0 ? 0 : sectionScore * correct / num;
            JsonObject row = new JsonObject();
            row.addProperty("no", s);
            row.addProperty("title", text(section, "title"));
            row.addProperty("start", no + 1);
            row.addProperty("end", no + num);
            row.addProperty("num", num);
            row.addProperty("score", sectionScore);
            row.addProperty("passScore", sectionScore / 3);
            row.addProperty("realTotalScore", sectionScore);
            row.addProperty("userScore", userScore);
            row.addProperty("errorNum", error);
            row.addProperty("correctNum", correct);
            items.add(row);
            no += num;
            score += userScore;
            total += sectionScore;
        }
        if (items.size() == 0) return reply(400, "请选择题目", null);
        float pass = total * paper.get("passScore").getAsFloat() / paper.get("score").getAsFloat();
        JsonObject history = new JsonObject();
        history.addProperty("objectId", "h" + userId + "-" + (++recordCount));
        history.addProperty("userId", userId);
        history.addProperty("paperId", text(paper, "objectId"));
        history.addProperty("title", text(paper, "title"));
        history.addProperty("subtitle", text(body, "subtitle"));
        history.addProperty("mode", body.has("mode") ? Integer.parseInt(text(body, "mode")) : 0);
        history.addProperty("subject", text(body, "subject"));
        history.addProperty("score", score);
        history.addProperty("totalScore", total);
        history.addProperty("startTime", Long.parseLong(text(body, "startTime")));
        history.addProperty("endTime", Long.parseLong(text(body, "endTime")));
        history.addProperty("pass", score >= pass);
        history.add("items", items);
        history.add("answers", answers);
        app.exam.getAsJsonArray("histories").add(history);
        JsonObject reply = history.deepCopy();
        reply.add("paper", paper);
        return ok(reply);
    }

    /** A record's paper and the questions of its sections, each item with the answer the user gave. */
    private JsonObject report(String userId, String historyId) {
        for (JsonElement e : app.exam.getAsJsonArray("histories")) {
            JsonObject h = e.getAsJsonObject();
            if (!historyId.equals(text(h, "objectId")) || !userId.equals(text(h, "userId"))) continue;
            JsonObject answers = h.has("answers") ? h.getAsJsonObject("answers") : new JsonObject();
            java.util.List<String> chosen = java.util.Arrays.asList(text(h, "subject").split(";"));
            JsonArray list = new JsonArray();
            for (JsonElement qe : questions()) {
                JsonObject q = qe.getAsJsonObject();
                if (!text(q, "paperId").equals(text(h, "paperId")) || !chosen.contains(text(q, "subjectNo"))) continue;
                JsonObject copy = q.deepCopy();
                for (JsonElement i : copy.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    if (answers.has(text(item, "objectId"))) item.add("answer", answers.get(text(item, "objectId")));
                }
                list.add(copy);
            }
            JsonObject report = new JsonObject();
            report.add("paper", find(app.exam.getAsJsonArray("papers"), text(h, "paperId")));
            report.add("list", list);
            return ok(report);
        }
        return reply(404, "考试记录不存在", null);
    }

    /**
     * Random questions for a member: "num" of those whose section ("types") and level ("levels")
     * are among the chosen (names ';'-separated), in a random order.
     */
    private JsonObject random(String userId, JsonObject body) {
        boolean member = false;
        for (JsonElement e : app.users) {
            JsonObject user = e.getAsJsonObject();
            if (userId.equals(text(user, "objectId"))) member = user.get("vipState").getAsInt() == 2;
        }
        if (!member) return reply(AppServer.NOT_MEMBER, "会员专享，请先开通会员", null);
        java.util.List<String> types = java.util.Arrays.asList(text(body, "types").split(";"));
        java.util.List<String> levels = java.util.Arrays.asList(text(body, "levels").split(";"));
        java.util.List<JsonElement> found = new java.util.ArrayList<>();
        for (JsonElement e : questions()) {
            JsonObject q = e.getAsJsonObject();
            if (types.contains(text(q, "subject")) && levels.contains(text(q, "level"))) found.add(q);
        }
        java.util.Collections.shuffle(found);
        JsonArray list = new JsonArray();
        int num = text(body, "num").isEmpty() ? 10 : Integer.parseInt(text(body, "num"));
        for (JsonElement q : found.subList(0, Math.min(num, found.size()))) list.add(q);
        return ok(list);
    }

    /** The user's error books: one a paper, named after it, with its number of questions. */
    private JsonObject errorBooks(String userId) {
        JsonArray found = new JsonArray();
        for (Map.Entry<String, Set<String>> book : books(userId).entrySet()) {
            if (book.getValue().isEmpty()) continue;
            JsonObject row = new JsonObject();
            row.addProperty("objectId", book.getKey());
            JsonObject paper = find(app.exam.getAsJsonArray("papers"), book.getKey());
            row.addProperty("name", paper == null ? "随机刷题" : text(paper, "title"));
            row.addProperty("num", book.getValue().size());
            found.add(row);
        }
        return ok(found);
    }

    /** The questions of an error book, as search rows. */
    private JsonObject errorQuestions(String userId, String bookId) {
        JsonArray found = new JsonArray();
        for (String id : books(userId).getOrDefault(bookId, new LinkedHashSet<>())) found.add(searchRow(find(questions(), id)));
        return ok(found);
    }

    private JsonArray userBooks(String userId) {
        return userBooks.computeIfAbsent(userId, k -> AppServer.load("exambooks.json").getAsJsonArray());
    }

    private String defaultBook(String userId) {
        for (JsonElement e : userBooks(userId)) if (e.getAsJsonObject().get("def").getAsInt() == 1) return text(e.getAsJsonObject(), "objectId");
        return "";
    }

    private Set<String> bookQuestions(String userId, String bookId) {
        return bookQuestions.computeIfAbsent(userId + "/" + bookId, k -> new LinkedHashSet<>());
    }

    /** A book as the app reads it: with its number of questions. */
    private JsonObject bookView(String userId, JsonObject book) {
        JsonObject view = book.deepCopy();
        view.addProperty("num", bookQuestions(userId, text(book, "objectId")).size());
        return view;
    }

    /** A question with the user's state on it: the books holding it, whether the default one does, the note. */
    private JsonObject detail(String userId, String questionId) {
        JsonObject q = find(questions(), questionId);
        if (q == null) return reply(404, "试题不存在", null);
        JsonObject view = q.deepCopy();
        int collect = 0;
        for (JsonElement e : userBooks(userId)) {
            if (bookQuestions(userId, text(e.getAsJsonObject(), "objectId")).contains(questionId)) collect++;
        }
        view.addProperty("collect", collect);
        view.addProperty("collectDef", bookQuestions(userId, defaultBook(userId)).contains(questionId));
        view.addProperty("note", notes.getOrDefault(userId, new HashMap<>()).getOrDefault(questionId, ""));
        return ok(view);
    }

    /** One page of the questions whose text, translation or options hold the keyword, as search rows. */
    private JsonObject search(String keyword, int page, int size) {
        JsonArray found = new JsonArray();
        for (JsonElement e : questions()) {
            JsonObject q = e.getAsJsonObject();
            String text = text(q, "title") + text(q, "translation") + q.getAsJsonArray("items").toString();
            if (text.contains(keyword)) found.add(searchRow(q));
        }
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < found.size() && rows.size() < size; i++) rows.add(found.get(i));
        return ok(rows);
    }

    /** A question as a search row: its title, and its first item's options one a line. */
    static JsonObject searchRow(JsonObject q) {
        JsonObject row = new JsonObject();
        row.addProperty("objectId", text(q, "objectId"));
        row.addProperty("title", text(q, "source"));
        row.addProperty("content", text(q, "title"));
        StringBuilder options = new StringBuilder();
        for (JsonElement o : q.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("options")) {
            options.append(options.length() == 0 ? "" : "\n").append(o.getAsString());
        }
        row.addProperty("source", options.toString());
        row.addProperty("level", text(q, "level"));
        row.addProperty("type", q.get("type").getAsInt());
        return row;
    }
}
