/*
 * Parses comma-separated "name amount" text into a FastAspectList that starts as a copy of an
 * optional base list, so the base list itself is not changed. The one-argument overloads pass an
 * empty base. parseAspectsToPrimary also breaks compound aspects into primal ones by handing them
 * to reduceToPrimals, which walks component trees recursively.
 */
package su.ixneren.ar1ls.tcaddon.api;

import java.util.Map;

import su.ixneren.ar1ls.tcaddon.common.objects.FastAspectList;

import thaumcraft.api.aspects.Aspect;
import thaumcraft.api.aspects.AspectList;

public class ThaumcraftTweakerApi {
    public static FastAspectList parseAspects(String aspects) {
        return parseAspects(new FastAspectList(), aspects);
    }

    public static FastAspectList parseAspectsToPrimary(String aspects) {
        return parseAspectsToPrimary(new FastAspectList(), aspects);
    }

    /**
     * Each entry must be exactly two whitespace-separated tokens. For example, "ignis 5, aqua 2.5"
     * gives ignis 5.0 and aqua 2.5. Entries with another token count or an unknown aspect name are
     * skipped, while a non-numeric amount throws NumberFormatException.
     */
    public static FastAspectList parseAspects(FastAspectList list, String aspects) {
        FastAspectList out = new FastAspectList();

        if (list != null)
            for (Aspect aspect : list.keySet())
                if (aspect != null) out.put(aspect, list.getDouble(aspect));

        if (aspects == null || aspects.isEmpty()) return out;

        String[] aspectStrings = aspects.split(",");
        for (String aspectString : aspectStrings) {
            aspectString = aspectString.trim();

            String[] split = aspectString.split("\\s+");
            if (split.length != 2) continue;

            Aspect aspect = Aspect.getAspect(split[0]);
            if (aspect == null) continue;

            double amount = Double.parseDouble(split[1]);
            out.put(aspect, amount);
        }

        return out;
    }

    public static FastAspectList parseAspectsToPrimary(FastAspectList list, String aspects) {
        FastAspectList out = new FastAspectList();

        if (list != null)
            for (Aspect aspect : list.keySet())
                if (aspect != null) out.put(aspect, list.getDouble(aspect));

        if (aspects == null || aspects.isEmpty()) return out;

        String[] aspectStrings = aspects.split(",");
        for (String aspectString : aspectStrings) {
            aspectString = aspectString.trim();

            String[] split = aspectString.split("\\s+");
            if (split.length != 2) continue;

            Aspect aspect = Aspect.getAspect(split[0]);
            if (aspect == null) continue;

            double amount = Double.parseDouble(split[1]);
            // Aspects with null components or at most one component are stored as given. Others
            // pass through an int AspectList, so the amount is capped at Integer.MAX_VALUE and
            // truncated; 2.7 enters the reduction as 2.
            if (aspect.getComponents() == null || aspect.getComponents().length <= 1) {
                out.put(aspect, amount);
                continue;
            }

            AspectList tempList = new AspectList();
            tempList.add(aspect, (int) Math.min(amount, Integer.MAX_VALUE));

            AspectList newTempList = reduceToPrimals(tempList, false);
            for (Map.Entry<Aspect, Integer> entry : newTempList.aspects.entrySet()) {
                out.put(entry.getKey(), entry.getValue().doubleValue());
            }
        }

        return out;
    }

    /**
     * Replaces each compound aspect by its components at the same amount and recurses until no
     * aspect with several components is left. Parts are combined with add, which sums, or with
     * merge when skipAdd is true, which keeps the larger amount. For example, a compound of A and
     * B at 3 plus a plain A at 2 gives A 5 with add but A 3 with merge.
     */
    public static AspectList reduceToPrimals(AspectList list, boolean skipAdd) {
        AspectList out = new AspectList();

        for (Aspect aspect : list.getAspects()) {
            if (aspect == null) continue;

            int amount = list.getAmount(aspect);
            if (aspect.getComponents() != null && aspect.getComponents().length > 1) {
                AspectList tempList = new AspectList();
                for (Aspect componentAspect : aspect.getComponents())
                    tempList.add(componentAspect, amount);

                tempList = reduceToPrimals(tempList, skipAdd);
                for (Aspect a : tempList.getAspects()) {
                    if (skipAdd) out.merge(a, tempList.getAmount(a));
                    else out.add(a, tempList.getAmount(a));
                }

                continue;
            }

            if (skipAdd) out.merge(aspect, amount);
            else out.add(aspect, amount);
        }

        return out;
    }
}
