package app.leads;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MessageListener;
import app.conference.ConferenceMembersSheet;
import app.util.AppUtils;
import common.roomdb.tables.PelneVexGroupsT;
import syvanor.roomdb.tables.LeadContactInfoT;
import syvanor.roomdb.tables.LeadListT;
import ticketing.roomdb.tables.TicketListT;

/**
 * The conference sheet of a lead or ticket detail screen: the record's own number and its
 * contacts become the participants of the audio or video conference the sheet starts.
 */
public class VideoConfMembersSheet extends ConferenceMembersSheet {

    public void configureForLead(LeadListT lead, int appType, MessageListener listener) {
        setConferenceTarget(appType, contactGroup(lead.getName(), lead.getMobileNumber(), lead.getLeadContacts()),
                null, lead.getName(), listener);
    }

    public void configureForTicket(TicketListT ticket, int appType, MessageListener listener) {
        setConferenceTarget(appType, contactGroup(ticket.getName(), ticket.getNumber(), ticket.getTicketContacts()),
                null, ticket.getName(), listener);
    }

    /** The record's number first, then each of its contacts whose number is not already listed. */
    public final PelneVexGroupsT contactGroup(String name, String number, List<LeadContactInfoT> contacts) {
        List<LeadContactInfoT> members = new ArrayList<>();
        List<String> numbers = new ArrayList<>();
        if (AppUtils.isValidString(number)) {
            LeadContactInfoT own = new LeadContactInfoT();
            own.setName(name);
            own.setNumber(number);
            members.add(own);
            numbers.add(number);
        }
        if (contacts != null) {
            for (LeadContactInfoT contact : contacts) {
                if (contact != null && !numbers.contains(contact.getNumber())) {
                    members.add(contact);
                    numbers.add(contact.getNumber());
                }
            }
        }
        PelneVexGroupsT group = new PelneVexGroupsT();
        group.setGrpName(name);
        group.setGroupContacts(members);
        return group;
    }
}
