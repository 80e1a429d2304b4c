package sources;

/** The event that asked a presenter to refresh (app/callbacks RefreshAction). */
public interface SourceEvent { }
