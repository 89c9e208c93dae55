package app.image;

import id.cyvilix.app.data.api.ApiService;

public abstract class TeacherJournalFetcher {
    /**
     * Each set bit in i replaces one argument with null: 1 str, 2 l, 4 num, 8 num2. For example,
     * mask 5 nulls str and num.
     */
    public static Object getTeacherJournals$default(ApiService api, String str, Long l, Integer num, Integer num2, H3.d_2 continuation, int i) {
        String str2;
        Long l2;
        Integer num3;
        Integer num4;
        if ((i & 1) != 0) {
            str2 = null;
        } else {
            str2 = str;
        }
        if ((i & 2) != 0) {
            l2 = null;
        } else {
            l2 = l;
        }
        if ((i & 4) != 0) {
            num3 = null;
        } else {
            num3 = num;
        }
        if ((i & 8) != 0) {
            num4 = null;
        } else {
            num4 = num2;
        }
        return api.getTeacherJournals(str2, l2, num3, num4, continuation);
    }
}
