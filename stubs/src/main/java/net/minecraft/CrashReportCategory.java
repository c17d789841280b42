// Stand-in for Minecraft's net.minecraft.CrashReportCategory.
package net.minecraft;

import java.util.*;
import java.util.concurrent.Callable;

public class CrashReportCategory {
    public final Map<String, String> details = new LinkedHashMap<>();

    public CrashReportCategory m_128165_(String name, Callable<String> detail) {
        try {
            // A repeated name replaces the detail; Minecraft's keeps both entries.
            details.put(name, detail.call());
        } catch (Throwable t) {
            details.put(name, "~~ERROR~~ " + t);
        }
        return this;
    }
}
