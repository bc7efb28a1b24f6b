package privovio.roomdb.tables;

/**
 * One answer option of a broadcast poll, kept in BroadcastT.poll and stored as JSON through
 * PollOptionConverter. No screen reads its fields.
 */
public class PollQuestOption {
}
