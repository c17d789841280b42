// Stand-in for Minecraft's net.minecraft.ReportedException.
package net.minecraft;

public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) {
        super(report.title, report.exception);
        this.report = report;
    }

    public CrashReport getReport() { return report; }
}
