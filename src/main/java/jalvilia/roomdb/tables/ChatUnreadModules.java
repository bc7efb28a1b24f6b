package jalvilia.roomdb.tables;

public class ChatUnreadModules {
  public int orgChatCount, ticketCount;

  public int getOrgChatCount() {
    return orgChatCount;
  }

  public int getTicketCount() {
    return ticketCount;
  }

  public void setOrgChatCount(int orgChatCount) {
    this.orgChatCount = orgChatCount;
  }

  public void setTicketCount(int ticketCount) {
    this.ticketCount = ticketCount;
  }
}
