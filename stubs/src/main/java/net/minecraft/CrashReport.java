// Stand-in for Minecraft's net.minecraft.CrashReport.
package net.minecraft;

import java.util.*;

public class CrashReport {
    public final String title;
    public final Throwable exception;
    public final Map<String, CrashReportCategory> categories = new LinkedHashMap<>();
    public CrashReport(String title, Throwable exception) { this.title = title; this.exception = exception; }

    public static CrashReport m_127521_(Throwable exception, String title) {
        return exception instanceof ReportedException r ? r.getReport() : new CrashReport(title, exception);
    }

    /**
     * A repeated name returns the existing category; Minecraft's adds a new one.
     */
    public CrashReportCategory m_127514_(String name) { return categories.computeIfAbsent(name, n -> new CrashReportCategory()); }
}
