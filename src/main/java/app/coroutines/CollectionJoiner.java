package app.coroutines;

import kotlin.collections.CollectionsKt;

/** Joins the texts of a collection's items. */
public final class CollectionJoiner {

    /** The transform's text of each item, between separator; null prefix and postfix are empty. */
    public static String join(Iterable items, String separator, String prefix, String postfix, ActionFunction transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", (kotlin.jvm.functions.Function1) transform);
    }
}
